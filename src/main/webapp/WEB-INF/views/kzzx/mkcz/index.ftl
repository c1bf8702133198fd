<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>模块操作</title></head>
<body><h1>模块操作</h1></body>
</html>
