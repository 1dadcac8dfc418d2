#!/usr/bin/env python3
"""Gradual intake: keeps build/pending-sources.txt, the first commit's sources not yet in the build.

usage: build/intake.py [--try PREFIX...] [--max-rounds N]
  Takes every pending file under each PREFIX (a path relative to src/main/java; none = all) into
  the build, compiles (mvn -o -pl app-resources,app compile), puts each file the compilers name in
  an error back on the list, and repeats until the build is green; then tries the files it put back
  once more.  Prints how many files are still pending.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PENDING = os.path.join(ROOT, 'build', 'pending-sources.txt')
STAGED = os.path.join(ROOT, 'app', 'target', 'staged-src', 'main') + '/'
HEADER = ('# The first commit\'s sources (relative to src/main/java) not yet in the build, one a line.\n'
          '# A file leaves this list when it compiles; build/intake.py keeps it.\n')


def read():
    return {l.strip() for l in open(PENDING) if l.strip() and not l.startswith('#')} if os.path.exists(PENDING) else set()


def write(pending):
    with open(PENDING, 'w') as f:
        f.write(HEADER + ''.join(p + '\n' for p in sorted(pending)))


def compile_errors(log):
    # classes left by an earlier compile would stand in for files that are pending now
    shutil.rmtree(os.path.join(ROOT, 'app', 'target', 'classes'), ignore_errors=True)
    cmd = ['mvn', '-B', '-o', '-q', '-pl', 'app-resources,app', 'compile']
    r = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    os.makedirs(os.path.dirname(log), exist_ok=True)
    open(log, 'w').write(out)
    if r.returncode == 0:
        return set(), True
    path = re.escape(STAGED) + r'([^\s:\[\]]+\.(?:kt|java))'
    # A duplicate class stops javac's annotation processing (Lombok) for every file, so the other
    # errors of that round may be only its echo: then put back just the duplicates.
    bad = {m.group(1) for m in re.finditer(path + r'\S*\s+(?:duplicate class|class \S+ is public, should be declared)', out)}
    if not bad:
        bad = {m.group(1) for m in re.finditer(path, out)}
    return bad, False


def main():
    args = sys.argv[1:]
    rounds = 40
    if '--max-rounds' in args:
        i = args.index('--max-rounds'); rounds = int(args[i + 1]); del args[i:i + 2]
    prefixes = [a for a in args if a != '--try']
    pending = read()
    taken = {p for p in pending if not prefixes or any(p.startswith(x.rstrip('/') + '/') or p == x for x in prefixes)}
    pending -= taken
    write(pending)
    n = 0
    trying = set(taken)
    for attempt in range(2):
        # take the files in, compile, put back every file named in an error, until green
        for _ in range(rounds):
            log = os.path.join(ROOT, 'app', 'target', 'intake-%d.log' % n)
            bad, ok = compile_errors(log)
            print(f'round {n}: {len(bad)} files with errors', flush=True)
            n += 1
            if ok:
                break
            if not bad:
                sys.exit('build failed with no file named: see ' + log)
            pending |= bad
            write(pending)
        else:
            sys.exit('no fixpoint after %d rounds' % rounds)
        # a file put back only because another one failed may compile now: try those once more
        retry = trying & pending
        if attempt or not retry or len(retry) == len(trying):
            break
        trying = retry
        pending -= retry
        write(pending)
        print(f'retrying {len(retry)} files put back on the way', flush=True)
    print(f'pending: {len(pending)} files; taken in now: {len(taken - pending)}')


if __name__ == '__main__':
    main()
